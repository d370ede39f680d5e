/*
 * Supplies a two-level linkage picker from a map: the first-level items are the map's keys, and
 * each second level is the list stored under the selected key. The third level is hidden and
 * empty, and every find*Index returns 0, so any looked-up value resolves to the first item.
 */
package com.dorvedor.mynight.views.main.fragments.improve.dialog;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DealerAddressLikeProvider implements LinkageProvider {
    private Map<String,List<String>> dataMap;
    private List<String> firstData;

    public DealerAddressLikeProvider(Map<String,List<String>> dataMap){
        firstData = new ArrayList<>();
        this.dataMap =dataMap;
        firstData.clear();
        // Keys are copied in the map's iteration order, so keys added later are not seen. A null
        // map throws NullPointerException here.
        firstData.addAll(dataMap.keySet());
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @NonNull
    @Override
    public List<?> provideFirstData() {
        return firstData;
    }

    @NonNull
    @Override
    public List<?> linkageSecondData(int firstIndex) {
        // A fresh list is returned, so the picker cannot change the map's lists. Index -1, or a
        // key with no list, yields an empty level.
        List<String> secondData = new ArrayList<>();
        if (firstIndex != -1) {
            String name = firstData.get(firstIndex);
            List<String> list = dataMap.get(name);
            if (list != null) {
                secondData.addAll(list);
            }
            return secondData;
        } else {
            return secondData;
        }
    }

    @NonNull
    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return 0;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return 0;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }

}
