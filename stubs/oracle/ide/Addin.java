// Stand-in for the host IDE's API: a class the host creates and initializes at start.
package oracle.ide;

public interface Addin {
  void initialize();
}
