/*
 * Immutable serializable pair of a URL and a folder string, both fixed at construction and only
 * read afterwards.
 */
package ru.bs.bsgo.training.model.itemnew;

import java.io.Serializable;

public class WorkoutDownloadingItem implements Serializable {
    private String url;
    private String folder;

    public WorkoutDownloadingItem(String url, String folder) {
        this.url = url;
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public String getUrl() {
        return url;
    }
}
