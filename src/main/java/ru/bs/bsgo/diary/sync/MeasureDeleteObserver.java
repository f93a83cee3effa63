package ru.bs.bsgo.diary.sync;

import c.b.b.b_2;
import c.b.s;

import okhttp3.ResponseBody;

// The result of the server-side delete is ignored.
class MeasureDeleteObserver implements s<ResponseBody> {
    final MeasureRepository repository;

    MeasureDeleteObserver(MeasureRepository repository) {
        this.repository = repository;
    }

    /**
     * All callbacks are empty. deleteMeasure removes the local entry whatever the server answers.
     */
    @Override
    public void a(b_2 d) {

    }

    @Override
    public void onSuccess(ResponseBody responseBody) {

    }

    @Override
    public void a(Throwable e) {

    }
}
