/*
 * Observable that runs the home-feed load when subscribed and emits a plain signal, leaving the
 * data in CourseRepository's lists. Without refresh, it emits at once from memory, or else
 * restores the disk cache (emitting if that worked), blocks on a server load and emits again. With
 * refresh it reloads and emits once. Exceptions go to onError, otherwise onComplete follows.
 */
package com.netease.game.gameacademy.course;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

class HomeDataObservable extends Observable<Object> {
    final CourseRepository repository;
    final boolean refresh;
    final int pageSize;
    HomeDataObservable(CourseRepository repository,boolean refresh,int pageSize){
        this.repository = repository;
        this.refresh = refresh;
        this.pageSize = pageSize;
    }
    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Thread currentThread = Thread.currentThread();
        long id = currentThread.getId();
        // An empty disposable is passed, so disposing the subscription cannot stop a load already
        // running.
        observer.onSubscribe(Disposables.empty());
        try {
        if(!refresh){
            if(repository.hasAllCachedData()){
                observer.onNext(1);
            }else{
                boolean restored = repository.restoreFromCache();
                if(restored){
                    observer.onNext(1);
                }

                //无论是否恢复了缓存，都请求一次接口
                repository.loadHomeData(refresh,pageSize,true);
                observer.onNext(1);
            }
        }else{
            repository.refreshHomeData(refresh,pageSize);
            observer.onNext(1);
        }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }
        observer.onComplete();
    }
}
