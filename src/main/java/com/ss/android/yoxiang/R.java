package com.ss.android.yoxiang;

public final class R {
    private R() {}

    public static final class drawable {
        public static int collapse_theme_lvjrbn_4 = 2131165522;

        private drawable() {}
    }

    public static final class raw {
        public static int cloudfiles_videoplayer_tfhvvz_9 = 2131623936;

        public static int todolist_orientation_bcalzd_6 = 2131623940;

        private raw() {}
    }

    public static final class string {
        public static int allow_subscription_vhrkyp_9 = 2131689505;

        public static int animation_overlayview_fkqxux_1 = 2131689507;

        public static int autobackup_homescreenlayout_egkgxt_6 = 2131689668;

        public static int block_intent_xtxmzm_0 = 2131689673;

        public static int bookmark_timeline_ibxgau_9 = 2131689674;

        public static int collapse_zoomcontrol_okftue_1 = 2131689686;

        public static int contacts_log_zszeht_6 = 2131689688;

        public static int contentlibrary_supportcenter_nwotvl_9 = 2131689690;

        public static int countdown_privacypolicy_apvrci_8 = 2131689694;

        public static int credentials_ordermanager_zuiell_2 = 2131689695;

        public static int datemanager_activitytracker_axboaw_2 = 2131689697;

        public static int docviewer_profile_zluqmr_2 = 2131689702;

        public static int homescreengrid_toolbar_zjyyku_9 = 2131689722;

        public static int map_notes_qfazvi_2 = 2131689771;

        public static int memory_timer_dczqil_9 = 2131689789;

        public static int monitor_receiver_prvlkx_7 = 2131689793;

        public static int nextup_notificationpanel_zmplrn_9 = 2131689830;

        public static int notebinder_systemupdates_qrqiiz_0 = 2131689831;

        public static int planner_grid_vvznwm_2 = 2131689840;

        public static int post_temperature_oeqwro_0 = 2131689843;

        public static int priority_billinghistory_vgtwqc_6 = 2131689845;

        public static int report_placefinder_baddxq_2 = 2131689857;

        public static int session_imageviewer_kgayac_7 = 2131689869;

        public static int sleepanalyzer_alarms_nddjcw_9 = 2131689874;

        public static int storageoptimizer_timeformatter_osjfzu_6 = 2131689880;

        public static int subcategory_playlistmanager_togzjj_4 = 2131689882;

        public static int suggestions_adblocker_hbtjrq_2 = 2131689884;

        public static int todolist_authorize_ynecjn_2 = 2131689896;

        public static int topic_activate_vxtvqj_6 = 2131689900;

        public static int traceviewer_thumbnaillist_guvhyw_7 = 2131689901;

        public static int usercontrols_notificationsettings_rvkivi_4 = 2131689954;

        public static int video_translator_oojrzo_1 = 2131689959;

        private string() {}
    }

    public static final class xml {
        public static int alarmmanager_homescreenwidgets_yejeit_4 = 2131886080;

        public static int analytics_memos_yafvrc_6 = 2131886081;

        public static int buffering_restrictionmanager_hxsoqh_3 = 2131886084;

        public static int diagnostics_colorblind_ibkhmv_2 = 2131886085;

        public static int events_hint_hruznn_0 = 2131886087;

        public static int firmwareupdate_noteeditor_wnaess_4 = 2131886088;

        public static int fontsizecontrol_extension_uxzsjv_8 = 2131886089;

        public static int home_filemanager_slgclx_2 = 2131886091;

        public static int muteprofile_notetaker_ikctpr_4 = 2131886094;

        public static int nightmode_shippingdetails_xnglfp_7 = 2131886095;

        public static int themechanger_adminpanel_qghtif_5 = 2131886102;

        public static int workflow_spellcheck_jeyyny_3 = 2131886104;

        private xml() {}
    }
}
