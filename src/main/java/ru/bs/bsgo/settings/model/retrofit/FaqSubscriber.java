package ru.bs.bsgo.settings.model.retrofit;

import c.b.m;
import c.b.n;

import java.util.List;

import ru.bs.bsgo.settings.model.item.FaqResource;

/**
 * Passes the emitter it receives straight to FaqRepository.fetchFaq. It keeps no state besides the
 * owner.
 */
class FaqSubscriber implements n<List<FaqResource>> {

    final FaqRepository owner;

    FaqSubscriber(FaqRepository repository){
        this.owner = repository;
    }

    @Override
    public void a(m<List<FaqResource>> emitter) {
        owner.fetchFaq(emitter);
    }
}
