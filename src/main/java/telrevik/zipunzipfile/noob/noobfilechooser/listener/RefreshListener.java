/*
 * Callback asking the implementer to reload what it currently shows.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.listener;

public interface RefreshListener {

    void refresh();
}
