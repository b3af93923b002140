/*
 * Maps a numeric facility id to the drawable resource for its icon. A single instance is created
 * lazily. On that first creation, the shared static list is filled with 105 drawable ids in order,
 * so index n holds provider_(n+1). getProviderIconId turns a 1-based id into that index and falls
 * back to the first icon for any id outside the range.
 */
package com.sun.basedemo.homeSub.housesDetail;

import com.sun.basedemo.R;

import java.util.ArrayList;
import java.util.List;

public class ProviderUtil {
    /**
     * Assigned once inside the lock in getInstance and returned by every later call.
     */
    private static ProviderUtil instance;
    /**
     * Static, so all callers share it. It stays empty until the first getInstance call fills it.
     * getProviderIconId relies on that fill, which holds because the only way to get an instance
     * is through getInstance.
     */
    private static List<Integer> mList = new ArrayList<>();

    public static ProviderUtil getInstance() {
        // Once the instance exists, this first check lets calls return without taking the lock.
        if (instance == null) {
            synchronized (ProviderUtil.class) {
                // Checked again under the lock because two threads may both have passed the first
                // check. Without this, the list would be filled a second time.
                if (instance == null) {
                    // The instance is assigned before the list is filled, and both steps happen
                    // while holding the class lock.
                    instance = new ProviderUtil();
                    // Position in this sequence is the lookup index, so inserting or removing a
                    // line changes which icon every later id gets.
                    mList.add(R.drawable.provider_1);
                    mList.add(R.drawable.provider_2);
                    mList.add(R.drawable.provider_3);
                    mList.add(R.drawable.provider_4);
                    mList.add(R.drawable.provider_5);
                    mList.add(R.drawable.provider_6);
                    mList.add(R.drawable.provider_7);
                    mList.add(R.drawable.provider_8);
                    mList.add(R.drawable.provider_9);
                    mList.add(R.drawable.provider_10);
                    mList.add(R.drawable.provider_11);
                    mList.add(R.drawable.provider_12);
                    mList.add(R.drawable.provider_13);
                    mList.add(R.drawable.provider_14);
                    mList.add(R.drawable.provider_15);
                    mList.add(R.drawable.provider_16);
                    mList.add(R.drawable.provider_17);
                    mList.add(R.drawable.provider_18);
                    mList.add(R.drawable.provider_19);
                    mList.add(R.drawable.provider_20);
                    mList.add(R.drawable.provider_21);
                    mList.add(R.drawable.provider_22);
                    mList.add(R.drawable.provider_23);
                    mList.add(R.drawable.provider_24);
                    mList.add(R.drawable.provider_25);
                    mList.add(R.drawable.provider_26);
                    mList.add(R.drawable.provider_27);
                    mList.add(R.drawable.provider_28);
                    mList.add(R.drawable.provider_29);
                    mList.add(R.drawable.provider_30);
                    mList.add(R.drawable.provider_31);
                    mList.add(R.drawable.provider_32);
                    mList.add(R.drawable.provider_33);
                    mList.add(R.drawable.provider_34);
                    mList.add(R.drawable.provider_35);
                    mList.add(R.drawable.provider_36);
                    mList.add(R.drawable.provider_37);
                    mList.add(R.drawable.provider_38);
                    mList.add(R.drawable.provider_39);
                    mList.add(R.drawable.provider_40);
                    mList.add(R.drawable.provider_41);
                    mList.add(R.drawable.provider_42);
                    mList.add(R.drawable.provider_43);
                    mList.add(R.drawable.provider_44);
                    mList.add(R.drawable.provider_45);
                    mList.add(R.drawable.provider_46);
                    mList.add(R.drawable.provider_47);
                    mList.add(R.drawable.provider_48);
                    mList.add(R.drawable.provider_49);
                    mList.add(R.drawable.provider_50);
                    mList.add(R.drawable.provider_51);
                    mList.add(R.drawable.provider_52);
                    mList.add(R.drawable.provider_53);
                    mList.add(R.drawable.provider_54);
                    mList.add(R.drawable.provider_55);
                    mList.add(R.drawable.provider_56);
                    mList.add(R.drawable.provider_57);
                    mList.add(R.drawable.provider_58);
                    mList.add(R.drawable.provider_59);
                    mList.add(R.drawable.provider_60);
                    mList.add(R.drawable.provider_61);
                    mList.add(R.drawable.provider_62);
                    mList.add(R.drawable.provider_63);
                    mList.add(R.drawable.provider_64);
                    mList.add(R.drawable.provider_65);
                    mList.add(R.drawable.provider_66);
                    mList.add(R.drawable.provider_67);
                    mList.add(R.drawable.provider_68);
                    mList.add(R.drawable.provider_69);
                    mList.add(R.drawable.provider_70);
                    mList.add(R.drawable.provider_71);
                    mList.add(R.drawable.provider_72);
                    mList.add(R.drawable.provider_73);
                    mList.add(R.drawable.provider_74);
                    mList.add(R.drawable.provider_75);
                    mList.add(R.drawable.provider_76);
                    mList.add(R.drawable.provider_77);
                    mList.add(R.drawable.provider_78);
                    mList.add(R.drawable.provider_79);
                    mList.add(R.drawable.provider_80);
                    mList.add(R.drawable.provider_81);
                    mList.add(R.drawable.provider_82);
                    mList.add(R.drawable.provider_83);
                    mList.add(R.drawable.provider_84);
                    mList.add(R.drawable.provider_85);
                    mList.add(R.drawable.provider_86);
                    mList.add(R.drawable.provider_87);
                    mList.add(R.drawable.provider_88);
                    mList.add(R.drawable.provider_89);
                    mList.add(R.drawable.provider_90);
                    mList.add(R.drawable.provider_91);
                    mList.add(R.drawable.provider_92);
                    mList.add(R.drawable.provider_93);
                    mList.add(R.drawable.provider_94);
                    mList.add(R.drawable.provider_95);
                    mList.add(R.drawable.provider_96);
                    mList.add(R.drawable.provider_97);
                    mList.add(R.drawable.provider_98);
                    mList.add(R.drawable.provider_99);
                    mList.add(R.drawable.provider_100);
                    mList.add(R.drawable.provider_101);
                    mList.add(R.drawable.provider_102);
                    mList.add(R.drawable.provider_103);
                    mList.add(R.drawable.provider_104);
                    // After this add the list holds 105 entries, indexes 0 to 104, which matches
                    // the bound checked in getProviderIconId.
                    mList.add(R.drawable.provider_105);
                }
            }
        }
        return instance;
    }

    /**
     * Private, so the only path to an instance goes through getInstance, which fills the list.
     */
    private ProviderUtil() {
    }

    /**
     * Returns a drawable resource id. It does not throw for any int input once the list holds its
     * 105 entries.
     */
    public int getProviderIconId(int id) {
        // Id 1 reads index 0 (provider_1) and id 105 reads index 104 (provider_105). Id 0, any
        // negative id and any id of 106 or more all read index 0, giving the same icon as id 1.
        return (id > 0 && id < 106) ? mList.get(id - 1) : mList.get(0);
    }
}
