/*
 * Read-only view of a group: its numeric identifier and its name.
 */
package API;

public interface Groupe {
    int getId();
    String getName();
}
