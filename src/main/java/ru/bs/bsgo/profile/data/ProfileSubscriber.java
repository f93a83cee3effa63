package ru.bs.bsgo.profile.data;

import c.b.m;
import c.b.n;

import java.util.List;

import org.json.JSONObject;

/**
 * Hands each emitter to ProfileRepository.fetchProfile and holds no state beyond the repository.
 */
class ProfileSubscriber implements n<List<JSONObject>> {

    final ProfileRepository repository;

    ProfileSubscriber(ProfileRepository r) {
        repository = r;
    }

    @Override
    public void a(m<List<JSONObject>> emitter) {
        ProfileRepository.access$1400(repository, emitter);
    }
}
