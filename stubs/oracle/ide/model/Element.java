// Stand-in for the host IDE's API: something that can be selected.
package oracle.ide.model;

public interface Element {
}
