/*
 * Carries one image in a chat upload: its id, local file and path, chat position, related Messages
 * object, an optional in-memory Bitmap and a server-image flag. It can be passed as a Parcel. On
 * write, the Bitmap is sent as length-prefixed PNG bytes through convert(Bitmap), and on read it
 * is decoded back through convert(byte[]).
 */
package com.prilaria.newBean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.bean.chatMessages.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class UploadImageBean implements Parcelable {

    private String imageId;
    private File imageFile;
    private String imagePath;
    private int chatPos;
    private Messages chatMessage;
    private Bitmap bitmapRes;

    private boolean isServerImage;


    public UploadImageBean() {

    }

    /**
     * Must read in the same order as writeToParcel. The File and the Messages go through Java
     * serialization.
     */
    protected UploadImageBean(Parcel in) {
        imagePath = in.readString();
        imageFile = (File) in.readSerializable();
        chatPos = in.readInt();
        chatMessage = (Messages) in.readSerializable();
        imageId = in.readString();

        // The length prefix sizes the array before readByteArray, which needs an array of exactly
        // the length that was written.
        int len = in.readInt();
        byte[] bmpBytes = new byte[len];
        in.readByteArray(bmpBytes);
        // A zero-length array, which is what a null bitmap is written as, fails to decode and
        // yields null, so a null bitmap reads back as null.
        bitmapRes = convert(bmpBytes);

        // Stored as an int, 1 or 0, rather than as a byte.
        isServerImage = in.readInt() == 1;
    }

    public static final Creator<UploadImageBean> CREATOR = new Creator<UploadImageBean>() {
        @Override
        public UploadImageBean createFromParcel(Parcel in) {
            return new UploadImageBean(in);
        }

        @Override
        public UploadImageBean[] newArray(int size) {
            return new UploadImageBean[size];
        }
    };

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getChatPos() {
        return chatPos;
    }

    public void setChatPos(int chatPos) {
        this.chatPos = chatPos;
    }

    public Messages getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(Messages chatMessage) {
        this.chatMessage = chatMessage;
    }

    public Bitmap getBitmapRes() {
        return bitmapRes;
    }

    public void setBitmapRes(Bitmap bitmapRes) {
        this.bitmapRes = bitmapRes;
    }

    public boolean isServerImage() {
        return isServerImage;
    }

    public void setServerImage(boolean serverImage) {
        isServerImage = serverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeSerializable(imageFile);
        dest.writeInt(chatPos);
        dest.writeSerializable(chatMessage);
        dest.writeString(imageId);

        // A null bitmap gives an empty array, so the length 0 is written followed by no image
        // data.
        byte[] br = convert(bitmapRes);
        dest.writeInt(br.length);
        dest.writeByteArray(br);

        dest.writeInt(isServerImage ? 1 : 0);

    }

    /**
     * Compresses the bitmap into an in-memory stream as PNG. It returns those bytes, or a
     * zero-length array when the bitmap is null or when closing the stream throws IOException.
     */
    public byte[] convert(Bitmap bitmap) {
        byte[] res = new byte[0];
        if (bitmap != null) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                res = byteArray;
                stream.close();
                return res;
            } catch (IOException e) {
                e.printStackTrace();
                return res;
            }
        } else {
            return res;
        }
    }

    /**
     * b must be non-null because b.length is read; bytes that cannot be decoded give null.
     */
    public Bitmap convert(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
