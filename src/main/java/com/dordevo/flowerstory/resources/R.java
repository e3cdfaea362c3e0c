package com.dordevo.flowerstory.resources;

public final class R {
	private R() {}

	public static final class dimen {
		private dimen() {}

		public static final int alivc_common_font_10=0x7f05004b;
		public static final int alivc_common_font_11=0x7f05004c;
		public static final int alivc_common_font_12=0x7f05004d;
		public static final int alivc_common_font_13=0x7f05004e;
		public static final int alivc_common_font_14=0x7f05004f;
		public static final int alivc_common_font_15=0x7f050050;
		public static final int alivc_common_font_16=0x7f050051;
		public static final int alivc_common_font_17=0x7f050052;
		public static final int alivc_common_font_18=0x7f050053;
		public static final int alivc_common_font_20=0x7f050054;
		public static final int alivc_common_font_22=0x7f050055;
		public static final int alivc_common_font_25=0x7f050056;
		public static final int alivc_common_font_28=0x7f050057;
		public static final int alivc_common_font_29=0x7f050058;
		public static final int alivc_common_font_32=0x7f050059;
		public static final int alivc_common_font_7=0x7f05005a;
		public static final int alivc_common_height_cv_150=0x7f05005b;
		public static final int alivc_common_height_group_100=0x7f05005c;
		public static final int alivc_common_height_group_120=0x7f05005d;
		public static final int alivc_common_height_group_135=0x7f05005e;
		public static final int alivc_common_height_group_140=0x7f05005f;
		public static final int alivc_common_height_group_15=0x7f050060;
		public static final int alivc_common_height_group_150=0x7f050061;
		public static final int alivc_common_height_group_153=0x7f050062;
		public static final int alivc_common_height_group_160=0x7f050063;
		public static final int alivc_common_height_group_180=0x7f050064;
		public static final int alivc_common_height_group_20=0x7f050065;
		public static final int alivc_common_height_group_200=0x7f050066;
		public static final int alivc_common_height_group_210=0x7f050067;
		public static final int alivc_common_height_group_250=0x7f050068;
		public static final int alivc_common_height_group_30=0x7f050069;
		public static final int alivc_common_height_group_32=0x7f05006a;
		public static final int alivc_common_height_group_38=0x7f05006b;
		public static final int alivc_common_height_group_40=0x7f05006c;
		public static final int alivc_common_height_group_45=0x7f05006d;
		public static final int alivc_common_height_group_48=0x7f05006e;
		public static final int alivc_common_height_group_50=0x7f05006f;
		public static final int alivc_common_height_group_60=0x7f050070;
		public static final int alivc_common_height_group_68=0x7f050071;
		public static final int alivc_common_height_group_70=0x7f050072;
		public static final int alivc_common_height_group_80=0x7f050073;
		public static final int alivc_common_height_group_85=0x7f050074;
		public static final int alivc_common_height_icon_10=0x7f050075;
		public static final int alivc_common_height_icon_104=0x7f050076;
		public static final int alivc_common_height_icon_13=0x7f050077;
		public static final int alivc_common_height_icon_15=0x7f050078;
		public static final int alivc_common_height_icon_24=0x7f050079;
		public static final int alivc_common_height_icon_36=0x7f05007a;
		public static final int alivc_common_height_icon_40=0x7f05007b;
		public static final int alivc_common_height_icon_68=0x7f05007c;
		public static final int alivc_common_height_icon_85=0x7f05007d;
		public static final int alivc_common_height_progress_2=0x7f05007e;
		public static final int alivc_common_height_progress_25=0x7f05007f;
		public static final int alivc_common_height_rbtn_25=0x7f050080;
		public static final int alivc_common_height_tittle_48=0x7f050081;
		public static final int alivc_common_height_tittle_54=0x7f050082;
		public static final int alivc_common_height_tittle_60=0x7f050083;
		public static final int alivc_common_height_tittle_64=0x7f050084;
		public static final int alivc_common_height_tv_100=0x7f050085;
		public static final int alivc_common_height_tv_20=0x7f050086;
		public static final int alivc_common_height_tv_22=0x7f050087;
		public static final int alivc_common_height_tv_24=0x7f050088;
		public static final int alivc_common_height_tv_30=0x7f050089;
		public static final int alivc_common_height_tv_44=0x7f05008a;
		public static final int alivc_common_height_tv_45=0x7f05008b;
		public static final int alivc_common_height_tv_50=0x7f05008c;
		public static final int alivc_common_line_1dp=0x7f05008d;
		public static final int alivc_common_line_1px=0x7f05008e;
		public static final int alivc_common_margin_10=0x7f05008f;
		public static final int alivc_common_margin_100=0x7f050090;
		public static final int alivc_common_margin_12=0x7f050091;
		public static final int alivc_common_margin_130=0x7f050092;
		public static final int alivc_common_margin_142=0x7f050093;
		public static final int alivc_common_margin_15=0x7f050094;
		public static final int alivc_common_margin_16=0x7f050095;
		public static final int alivc_common_margin_175=0x7f050096;
		public static final int alivc_common_margin_18=0x7f050097;
		public static final int alivc_common_margin_2=0x7f050098;
		public static final int alivc_common_margin_20=0x7f050099;
		public static final int alivc_common_margin_21=0x7f05009a;
		public static final int alivc_common_margin_25=0x7f05009b;
		public static final int alivc_common_margin_3=0x7f05009c;
		public static final int alivc_common_margin_30=0x7f05009d;
		public static final int alivc_common_margin_34=0x7f05009e;
		public static final int alivc_common_margin_37=0x7f05009f;
		public static final int alivc_common_margin_38=0x7f0500a0;
		public static final int alivc_common_margin_4=0x7f0500a1;
		public static final int alivc_common_margin_40=0x7f0500a2;
		public static final int alivc_common_margin_43=0x7f0500a3;
		public static final int alivc_common_margin_45=0x7f0500a4;
		public static final int alivc_common_margin_48=0x7f0500a5;
		public static final int alivc_common_margin_5=0x7f0500a6;
		public static final int alivc_common_margin_50=0x7f0500a7;
		public static final int alivc_common_margin_55=0x7f0500a8;
		public static final int alivc_common_margin_6=0x7f0500a9;
		public static final int alivc_common_margin_60=0x7f0500aa;
		public static final int alivc_common_margin_64=0x7f0500ab;
		public static final int alivc_common_margin_74=0x7f0500ac;
		public static final int alivc_common_margin_8=0x7f0500ad;
		public static final int alivc_common_margin_85=0x7f0500ae;
		public static final int alivc_common_margin_88=0x7f0500af;
		public static final int alivc_common_margin_94=0x7f0500b0;
		public static final int alivc_common_margin_N10=0x7f0500b1;
		public static final int alivc_common_padding_1=0x7f0500b2;
		public static final int alivc_common_padding_10=0x7f0500b3;
		public static final int alivc_common_padding_12=0x7f0500b4;
		public static final int alivc_common_padding_13=0x7f0500b5;
		public static final int alivc_common_padding_14=0x7f0500b6;
		public static final int alivc_common_padding_15=0x7f0500b7;
		public static final int alivc_common_padding_16=0x7f0500b8;
		public static final int alivc_common_padding_16_5=0x7f0500b9;
		public static final int alivc_common_padding_18=0x7f0500ba;
		public static final int alivc_common_padding_2=0x7f0500bb;
		public static final int alivc_common_padding_20=0x7f0500bc;
		public static final int alivc_common_padding_25=0x7f0500bd;
		public static final int alivc_common_padding_32=0x7f0500be;
		public static final int alivc_common_padding_4=0x7f0500bf;
		public static final int alivc_common_padding_5=0x7f0500c0;
		public static final int alivc_common_padding_50=0x7f0500c1;
		public static final int alivc_common_padding_6=0x7f0500c2;
		public static final int alivc_common_padding_7=0x7f0500c3;
		public static final int alivc_common_padding_8=0x7f0500c4;
		public static final int alivc_common_padding_9=0x7f0500c5;
		public static final int alivc_common_radius_1=0x7f0500c6;
		public static final int alivc_common_radius_12=0x7f0500c7;
		public static final int alivc_common_radius_14=0x7f0500c8;
		public static final int alivc_common_radius_16_5=0x7f0500c9;
		public static final int alivc_common_radius_2=0x7f0500ca;
		public static final int alivc_common_radius_20=0x7f0500cb;
		public static final int alivc_common_radius_22_5=0x7f0500cc;
		public static final int alivc_common_radius_25=0x7f0500cd;
		public static final int alivc_common_radius_2_5=0x7f0500ce;
		public static final int alivc_common_radius_3=0x7f0500cf;
		public static final int alivc_common_radius_4=0x7f0500d0;
		public static final int alivc_common_radius_5=0x7f0500d1;
		public static final int alivc_common_radius_6=0x7f0500d2;
		public static final int alivc_common_size_group_40=0x7f0500d3;
		public static final int alivc_common_size_group_50=0x7f0500d4;
		public static final int alivc_common_size_group_60=0x7f0500d5;
		public static final int alivc_common_size_group_72=0x7f0500d6;
		public static final int alivc_common_size_icon_10=0x7f0500d7;
		public static final int alivc_common_size_icon_100=0x7f0500d8;
		public static final int alivc_common_size_icon_12=0x7f0500d9;
		public static final int alivc_common_size_icon_120=0x7f0500da;
		public static final int alivc_common_size_icon_14=0x7f0500db;
		public static final int alivc_common_size_icon_15=0x7f0500dc;
		public static final int alivc_common_size_icon_18=0x7f0500dd;
		public static final int alivc_common_size_icon_20=0x7f0500de;
		public static final int alivc_common_size_icon_24=0x7f0500df;
		public static final int alivc_common_size_icon_25=0x7f0500e0;
		public static final int alivc_common_size_icon_28=0x7f0500e1;
		public static final int alivc_common_size_icon_32=0x7f0500e2;
		public static final int alivc_common_size_icon_339=0x7f0500e3;
		public static final int alivc_common_size_icon_35=0x7f0500e4;
		public static final int alivc_common_size_icon_37=0x7f0500e5;
		public static final int alivc_common_size_icon_40=0x7f0500e6;
		public static final int alivc_common_size_icon_42=0x7f0500e7;
		public static final int alivc_common_size_icon_44=0x7f0500e8;
		public static final int alivc_common_size_icon_48=0x7f0500e9;
		public static final int alivc_common_size_icon_5=0x7f0500ea;
		public static final int alivc_common_size_icon_50=0x7f0500eb;
		public static final int alivc_common_size_icon_53=0x7f0500ec;
		public static final int alivc_common_size_icon_60=0x7f0500ed;
		public static final int alivc_common_size_icon_70=0x7f0500ee;
		public static final int alivc_common_size_icon_80=0x7f0500ef;
		public static final int alivc_common_size_icon_87=0x7f0500f0;
		public static final int alivc_common_size_icon_90=0x7f0500f1;
		public static final int alivc_common_size_progress_28=0x7f0500f2;
		public static final int alivc_common_size_progress_40=0x7f0500f3;
		public static final int alivc_common_size_progress_80=0x7f0500f4;
		public static final int alivc_common_width_group_246=0x7f0500f5;
		public static final int alivc_common_width_group_300=0x7f0500f6;
		public static final int alivc_common_width_group_82=0x7f0500f7;
		public static final int alivc_common_width_icon_10=0x7f0500f8;
		public static final int alivc_common_width_icon_100=0x7f0500f9;
		public static final int alivc_common_width_icon_120=0x7f0500fa;
		public static final int alivc_common_width_icon_15=0x7f0500fb;
		public static final int alivc_common_width_icon_150=0x7f0500fc;
		public static final int alivc_common_width_icon_17=0x7f0500fd;
		public static final int alivc_common_width_icon_180=0x7f0500fe;
		public static final int alivc_common_width_icon_200=0x7f0500ff;
		public static final int alivc_common_width_icon_30=0x7f050100;
		public static final int alivc_common_width_icon_44=0x7f050101;
		public static final int alivc_common_width_icon_80=0x7f050102;
		public static final int alivc_common_width_progress_200=0x7f050103;
		public static final int alivc_common_width_progress_70=0x7f050104;
		public static final int alivc_common_width_tv_60=0x7f050105;
		public static final int alivc_common_width_tv_70=0x7f050106;
		public static final int alivc_common_width_tv_80=0x7f050107;
		public static final int alivc_palyer_dialog_loading_width=0x7f050108;
		public static final int alivc_player_dialog_err_height=0x7f050109;
		public static final int alivc_player_dialog_err_width=0x7f05010a;
		public static final int alivc_player_dialog_loading_height=0x7f05010b;
		public static final int alivc_player_info_seekbar_height=0x7f05010c;
		public static final int alivc_player_info_seekbar_offset=0x7f05010d;
		public static final int alivc_player_loading_height=0x7f05010e;
		public static final int alivc_player_loading_width=0x7f05010f;
	}

	public static final class drawable {
		private drawable() {}

		public static final int ic_launcher=0x7f060058;
	}

	public static final class id {
		private id() {}

		public static final int progress_bar=0x7f070056;
		public static final int progress_cir=0x7f070057;
		public static final int progress_value=0x7f07005a;
		public static final int statusbarutil_fake_status_bar_view=0x7f070078;
		public static final int statusbarutil_translucent_view=0x7f070079;
	}

	public static final class layout {
		private layout() {}

		public static final int dialog_progress=0x7f09001c;
	}

	public static final class string {
		private string() {}

		public static final int app_name=0x7f0b0027;
		public static final int background_downloading=0x7f0b0028;
		public static final int click_hint=0x7f0b0029;
		public static final int continue_downloading=0x7f0b002a;
		public static final int dialog_new=0x7f0b002b;
		public static final int dialog_new_size=0x7f0b002c;
		public static final int download_completed=0x7f0b002d;
		public static final int download_error=0x7f0b002e;
		public static final int error_config=0x7f0b002f;
		public static final int latest_version=0x7f0b0031;
		public static final int less_provider_file_authorities=0x7f0b0032;
		public static final int less_provider_file_union=0x7f0b0033;
		public static final int less_provider_multi_union=0x7f0b0034;
		public static final int read_readme=0x7f0b0035;
		public static final int start_download=0x7f0b0037;
		public static final int start_download_hint=0x7f0b0038;
		public static final int start_downloading=0x7f0b0039;
		public static final int update=0x7f0b003b;
	}

	public static final class style {
		private style() {}

		public static final int BaseUnityTheme=0x7f0c00a0;
		public static final int UnityThemeSelector=0x7f0c0110;
		public static final int UnityThemeSelector_Translucent=0x7f0c0111;
	}

	public static final class xml {
		private xml() {}

		public static final int file_paths=0x7f0e0000;
		public static final int network_config=0x7f0e0001;
	}
}
