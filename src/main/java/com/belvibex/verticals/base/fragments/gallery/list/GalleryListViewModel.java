package com.belvibex.verticals.base.fragments.gallery.list;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Keeps the photo addresses of the gallery grid across recreation of its fragment.
 */
public class GalleryListViewModel extends ViewModel {

    private ArrayList<String> adPhotos;

    public ArrayList<String> getAdPhotos() {
        return adPhotos;
    }

    public void setAdPhotos(ArrayList<String> adPhotos) {
        this.adPhotos = adPhotos;
    }
}
