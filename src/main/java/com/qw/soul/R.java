package com.qw.soul;

public final class R {

    public static final class string {

        public static final int permission_calender = 0x7f0d009e;

        public static final int permission_call = 0x7f0d009f;

        public static final int permission_camera = 0x7f0d00a0;

        public static final int permission_contact = 0x7f0d00a1;

        public static final int permission_jump_failed = 0x7f0d00a5;

        public static final int permission_location = 0x7f0d00a6;

        public static final int permission_microphone = 0x7f0d00a7;

        public static final int permission_phone_status = 0x7f0d00a8;

        public static final int permission_sensor = 0x7f0d00a9;

        public static final int permission_sms = 0x7f0d00aa;

        public static final int permission_storage = 0x7f0d00ab;

        public static final int permission_undefined = 0x7f0d00ac;
    }
}
