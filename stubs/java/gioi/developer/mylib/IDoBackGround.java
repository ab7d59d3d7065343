/* Stand-in for the maker's library interface gioi.developer.mylib.IDoBackGround (outside code that can't be had): background work, then a step on the UI thread. */
package gioi.developer.mylib;

public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}
