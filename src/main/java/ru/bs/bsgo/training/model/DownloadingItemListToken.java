/*
 * A Gson TypeToken that keeps the full generic type, ArrayList of WorkoutDownloadingItem, so
 * getType() can deserialize the download list; the constructor only stores the given service.
 */
package ru.bs.bsgo.training.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.training.model.itemnew.WorkoutDownloadingItem;

class DownloadingItemListToken extends TypeToken<ArrayList<WorkoutDownloadingItem>> {
    final WorkoutLoadingService service;

    DownloadingItemListToken(WorkoutLoadingService service) {
        this.service = service;
    }
}
