/*
 * Marker type with no members; DeleteFileListener casts it to DownloadedDeleteCallback.
 */
package app.history;

public interface DeleteCallback {
}
