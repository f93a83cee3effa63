/*
 * Serializable pair of string lists, sounds and videos. The constructor stores the given lists,
 * and the getters return those same instances.
 */
package ru.bs.bsgo.settings.model.item;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainerFilesItem implements Serializable {

    ArrayList<String> sounds;
    ArrayList<String> videos;

    public TrainerFilesItem(ArrayList<String> sounds, ArrayList<String> videos) {
        this.sounds = sounds;
        this.videos = videos;
    }

    public ArrayList<String> getSounds() {
        return sounds;
    }

    public ArrayList<String> getVideos() {
        return videos;
    }
}
