// Stand-in for the ad SDK (no ad network here): told when initialisation is done.
package ads;

public interface InitListener {
    void onInitialized();
}
