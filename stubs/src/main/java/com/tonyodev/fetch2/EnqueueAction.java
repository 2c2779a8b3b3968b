// Stand-in for the download library's enqueue-action type, written from this project's calls to
// it. The engine replaces a finished download that has the same id and refuses an active one.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    /**
     * Library has three more actions.
     */
    UPDATE_ACCORDINGLY
}
