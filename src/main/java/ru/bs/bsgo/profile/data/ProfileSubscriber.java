/*
 * Adapter that lets Observable.create run the repository's profile fetch. Each subscribe call
 * forwards its emitter through fetchProfileFor, so every subscriber triggers its own network
 * request.
 */
package ru.bs.bsgo.profile.data;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.json.JSONObject;

class ProfileSubscriber implements ObservableOnSubscribe<List<JSONObject>> {

    final ProfileRepository repository;

    ProfileSubscriber(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<JSONObject>> emitter) {
        ProfileRepository.fetchProfileFor(repository, emitter);
    }
}
