/*
 * Serializable, read-only description of one trainer. It holds a numeric id, image and name
 * strings, details text, and two flags, default_trainer and user_trainer, all set once in the
 * constructor and only read back through getters.
 */
package ru.bs.bsgo.settings.model.item;

import java.io.Serializable;

public class TrainerInfoItem implements Serializable{

    private int id;
    private String image;
    private String name;
    private String details;
    private boolean default_trainer;
    private boolean user_trainer;

    public TrainerInfoItem(int id, String image, String name, String details, boolean default_trainer, boolean user_trainer) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.details = details;
        this.default_trainer = default_trainer;
        this.user_trainer = user_trainer;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault_trainer() {
        return default_trainer;
    }

    public boolean isUser_trainer() {
        return user_trainer;
    }
}
