/*
 * Load-result callback: subclasses must implement onFailed, while onLoaded defaults to doing
 * nothing.
 */
package generalUtils.ads;

public abstract class AdCallback {
	public void onLoaded() {}

	public abstract void onFailed();
}
