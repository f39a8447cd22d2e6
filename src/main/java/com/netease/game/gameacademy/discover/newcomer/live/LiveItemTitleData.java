/*
 * Holds a header's fixed title and a running count that starts at zero and grows by each addCount
 * amount, e.g. 2 then 3 gives 5.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

public class LiveItemTitleData {
    private String title;
    private int count;
    public LiveItemTitleData(String title){
        this.title = title;
    }

    public void addCount(int count){
        this.count += count;
    }

    public int getCount(){
        return count;
    }

    public String getTitle() {
        return title;
    }
}
