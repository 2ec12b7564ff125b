package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a name to names map (province to cities, or city to areas) so it can travel in a Bundle.
 * A null map is written with a size of -1 and comes back as null.
 */
public class SerializableMap implements Parcelable, Serializable {

    public Map<String, String[]> map;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(this.map.size());
        for (Map.Entry<String, String[]> entry : this.map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringArray(entry.getValue());
        }
    }

    public SerializableMap() {
    }

    protected SerializableMap(Parcel in) {
        int mapSize = in.readInt();
        if (mapSize < 0) {
            return;
        }
        this.map = new HashMap<String, String[]>(mapSize);
        for (int i = 0; i < mapSize; i++) {
            String key = in.readString();
            String[] value = in.createStringArray();
            this.map.put(key, value);
        }
    }

    public static final Parcelable.Creator<SerializableMap> CREATOR = new Parcelable.Creator<SerializableMap>() {
        @Override
        public SerializableMap createFromParcel(Parcel source) {
            return new SerializableMap(source);
        }

        @Override
        public SerializableMap[] newArray(int size) {
            return new SerializableMap[size];
        }
    };
}
