/* Stand-in for the maker's library interface gioi.developer.mylib.IHandler (outside code that can't be had): work run on the UI thread. */
package gioi.developer.mylib;

public interface IHandler {
	void doWork();
}
