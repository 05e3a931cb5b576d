package com.nordaria.permission;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class R {
    private R() {
    }

    public static final class id {
        public static final int m_pkpermission_rationale_content = 2131297459;
        public static final int m_pkpermission_rationale_ll = 2131297460;
        public static final int m_pkpermission_rationale_title = 2131297461;

        private id() {
        }
    }

    public static final class layout {
        public static final int m_pkpermission_rationale_view = 2131493261;

        private layout() {
        }
    }

    public static final class string {
        public static final int permission_rationale_content = 2131886764;
        public static final int permission_rationale_title = 2131886765;
        public static final int permission_setting_title = 2131886766;
        public static final int permission_name_calendar = 2131886754;
        public static final int permission_name_call_log = 2131886755;
        public static final int permission_name_camera = 2131886756;
        public static final int permission_name_contacts = 2131886757;
        public static final int permission_name_location = 2131886758;
        public static final int permission_name_microphone = 2131886759;
        public static final int permission_name_phone = 2131886760;
        public static final int permission_name_sensors = 2131886761;
        public static final int permission_name_sms = 2131886762;
        public static final int permission_name_storage = 2131886763;

        private string() {
        }
    }
}
