// Stand-in for the consent SDK (no consent server here): the parameters of a consent request.
package request;

public final class ConsentRequest {
    public boolean underAgeTag;

    public ConsentRequest() {}

    public ConsentRequest(ConsentRequest builder) {
        underAgeTag = builder.underAgeTag;
    }
}
