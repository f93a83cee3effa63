/*
 * Serves as the observer whose subscription starts the server delete request in
 * MeasureRepository.deleteMeasure; none of its three callbacks acts, so the request is neither
 * disposed nor reported.
 */
package ru.bs.bsgo.diary.sync;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

// The result of the server-side delete is ignored.
class MeasureDeleteObserver implements SingleObserver<ResponseBody> {
    final MeasureRepository repository;

    MeasureDeleteObserver(MeasureRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ResponseBody responseBody) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
