/*
 * Profile record that ProfileFragment fills with Gson from the "data" object of a "user" item. The
 * snake_case field names must therefore match the JSON keys exactly. It is Serializable because
 * ProfileFragment passes it to ProfileEditActivity as the "item" Intent extra, which also requires
 * TicketProfileItem to be Serializable. There are no setters, so values come only from
 * deserialization.
 */
package ru.bs.bsgo.profile.model.item;

import java.io.Serializable;

public class ProfileUserData implements ProfileUIData, Serializable {
    private String avatar;
    private TicketProfileItem tickets_month;
    private String first_name;
    private String last_name;
    private String date_birth;
    private String email;
    private String instagram;
    private String city_name;
    private String country_name;
    /**
     * The id is kept as text, but ProfileFragment runs it through Long.parseLong, so it must be
     * numeric there.
     */
    private String id;
    private String phone;
    private int gender;
    private int workouts_count;
    private int steps_count;

    public String getAvatar() {
        return avatar;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getDate_birth() {
        return date_birth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSteps_count() {
        return steps_count;
    }

    public TicketProfileItem getTickets_month() {
        return tickets_month;
    }

    public int getWorkouts_count() {
        return workouts_count;
    }
}
