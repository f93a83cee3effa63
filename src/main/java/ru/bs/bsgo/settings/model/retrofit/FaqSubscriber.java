/*
 * Links Observable.create to FaqRepository: every subscription passes its emitter to fetchFaq,
 * which emits one parsed list and completes.
 */
package ru.bs.bsgo.settings.model.retrofit;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import ru.bs.bsgo.settings.model.item.FaqResource;

class FaqSubscriber implements ObservableOnSubscribe<List<FaqResource>> {

    final FaqRepository owner;

    FaqSubscriber(FaqRepository repository){
        this.owner = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FaqResource>> emitter) {
        owner.fetchFaq(emitter);
    }
}
