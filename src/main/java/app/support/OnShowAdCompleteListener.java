/*
 * One-method callback, so SwitchCallback, AdShowCallback and the tests' lambdas can all serve as
 * it.
 */
package app.support;

/**
 * Told when an app-open ad is done, or at once when none could be shown.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
