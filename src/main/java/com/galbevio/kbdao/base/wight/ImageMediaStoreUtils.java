/*
 * Reads image rows from the MediaStore content provider and turns them into PhotoItem and
 * PhotoAibum beans. All three queries share STORE_IMAGES as projection, so columns are read by
 * position: 2 path, 3 id, 4 and 5 bucket id and name, 7 title, 8 MIME type. getPhotoAlbum groups
 * external images by bucket, getPhotos returns a flat list, and getPhotoCamera reads the first row
 * of one URI, falling back to the URI kept in ImageCheckedUtils. On an exception each method
 * prints it, shows a short toast and returns its list as far as it was filled.
 */
package com.galbevio.kbdao.base.wight;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galbevio.kbdao.base.utils.CToast;
import com.galbevio.kbdao.base.wight.bean.PhotoAibum;
import com.galbevio.kbdao.base.wight.bean.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageMediaStoreUtils {

    /**
     * Order matters: cursor.getString reads by index into this array, so inserting or reordering
     * an entry shifts every read below.
     */
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.TITLE,
            MediaStore.Images.Media.MIME_TYPE
    };

    public static List<PhotoAibum> getPhotoAlbum(Context context) {
        List<PhotoAibum> photoAibumList = new ArrayList();
        Cursor cursor = null;
        try {
            // The sort order has no direction, so rows come oldest first by DATE_MODIFIED; walking
            // back from moveToLast visits the newest image first.
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, MediaStore.Images.Media.DATE_MODIFIED);
            // Keyed by bucket id; the first row seen for a bucket, its newest image, becomes the
            // album's first id and path.
            HashMap<String, PhotoAibum> mPhotoAlbum = new HashMap<>();
            if (cursor != null && cursor.moveToLast()) {
                do {
                    String path = cursor.getString(2);
                    String id = cursor.getString(3);
                    String albumId = cursor.getString(4);
                    String albumName = cursor.getString(5);
                    String title = cursor.getString(7);
                    String type = cursor.getString(8);
                    if (!mPhotoAlbum.containsKey(albumId)) {
                        PhotoAibum pa = new PhotoAibum();
                        pa.setName(albumName);
                        pa.setCount(1);
                        pa.setPhotoFirstID(id);
                        pa.setPhotoFirstPath(path);
                        pa.getPhotoList().add(new PhotoItem(id, path, type, title));
                        mPhotoAlbum.put(albumId, pa);
                    } else {
                        // Later rows of the same bucket only bump the count and append, so each
                        // album's photo list stays newest first.
                        PhotoAibum pa = mPhotoAlbum.get(albumId);
                        pa.setCount(pa.getCount() + 1);
                        pa.getPhotoList().add(new PhotoItem(id, path, type, title));

                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            // HashMap iteration order is unspecified, so the albums come back in no set order even
            // though each album's photos are newest first.
            for (String key : mPhotoAlbum.keySet()) {
                photoAibumList.add(mPhotoAlbum.get(key));
            }

        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort(context, "请设置读取存储卡权限");
        }


        // Empty when the query has no rows, because moveToLast returns false and the map stays
        // empty.
        return photoAibumList;
    }

    public static ArrayList<PhotoItem> getPhotos(Context context) {
        ArrayList<PhotoItem> photoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, MediaStore.Images.Media.DATE_MODIFIED);
            if (cursor != null && cursor.moveToLast()) {
                // i numbers items from 1 in newest-first order: with three images the newest gets
                // count 1 and the oldest 3.
                int i = 0;
                do {
                    String id = cursor.getString(3);
                    String path = cursor.getString(2);
                    String title = cursor.getString(7);
                    String type = cursor.getString(8);
                    i += 1;
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.setPhotoPath(path);
                    photoItem.setCount(i);
                    photoItem.setPhotoTitle(title);
                    photoItem.setPhotoType(type);
                    photoList.add(photoItem);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort(context, "请设置读取存储卡权限");
        }


        return photoList;
    }

    public static ArrayList<PhotoItem> getPhotoCamera(Context context, Uri uri) {
        ArrayList<PhotoItem> photoList = new ArrayList<>();
        // An explicit uri wins; only a null argument falls back to
        // ImageCheckedUtils.imageUriFromCamera.
        if (uri == null && ImageCheckedUtils.imageUriFromCamera != null) {
            uri = ImageCheckedUtils.imageUriFromCamera;
        }
        Cursor cursor = null;
        try {
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), uri, STORE_IMAGES, null, MediaStore.Images.Media.DATE_MODIFIED);
            // Only the first row is read, so the list holds at most one item, built with the extra
            // true flag.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(2);
                String id = cursor.getString(3);
                String title = cursor.getString(7);
                String type = cursor.getString(8);
                photoList.add(new PhotoItem(id, path, type, title, true));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort(context, "请设置读取存储卡权限");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoList;
    }

}
