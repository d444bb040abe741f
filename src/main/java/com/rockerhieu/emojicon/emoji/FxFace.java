/*
 * Static tables of 55 named face icons, split into three arrays of 20, 20 and 15, each entry
 * pairing a name with a drawable resource and filled once when the class is first loaded.
 */
package com.rockerhieu.emojicon.emoji;

import com.rockerhieu.emojicon.R;

public class FxFace {
	/**
	 * The array length must match the number of assignments below: fewer leaves null slots at the
	 * end, and more throws ArrayIndexOutOfBoundsException during class initialisation, which
	 * surfaces as ExceptionInInitializerError and makes the class unusable afterwards.
	 */
	public static final Emojicon[] DATA = new Emojicon[20];
	static{
		// Each assignment post-increments i, so the entries' order here is their array index; for
		// example the fifth entry, "得意", sits at index 4 with drawable f_05deyi.
		int i = 0;
		DATA[i++]=   Emojicon.fromNameAndIcon("微笑", R.drawable.f_01weixiao); 
		DATA[i++]=   Emojicon.fromNameAndIcon("撇嘴", R.drawable.f_02piezui); 
		DATA[i++]=   Emojicon.fromNameAndIcon("色", R.drawable.f_03se); 
		DATA[i++]=   Emojicon.fromNameAndIcon("发呆", R.drawable.f_04fadai); 
		DATA[i++]=   Emojicon.fromNameAndIcon("得意", R.drawable.f_05deyi); 
		DATA[i++]=   Emojicon.fromNameAndIcon("流泪", R.drawable.f_06liulei); 
		DATA[i++]=   Emojicon.fromNameAndIcon("害羞", R.drawable.f_07haixiu); 
		DATA[i++]=   Emojicon.fromNameAndIcon("闭嘴", R.drawable.f_08bizui); 
		DATA[i++]=   Emojicon.fromNameAndIcon("睡", R.drawable.f_09shui); 
		DATA[i++]=   Emojicon.fromNameAndIcon("大哭", R.drawable.f_10daku); 
		DATA[i++]=   Emojicon.fromNameAndIcon("尴尬", R.drawable.f_11ganga); 
		DATA[i++]=   Emojicon.fromNameAndIcon("愤怒", R.drawable.f_12fennu); 
		DATA[i++]=   Emojicon.fromNameAndIcon("调皮", R.drawable.f_13tiaopi); 
		DATA[i++]=   Emojicon.fromNameAndIcon("呲牙", R.drawable.f_14ciya); 
		DATA[i++]=   Emojicon.fromNameAndIcon("惊讶", R.drawable.f_15jingya); 
		DATA[i++]=   Emojicon.fromNameAndIcon("难过", R.drawable.f_16nanguo); 
		DATA[i++]=   Emojicon.fromNameAndIcon("酷", R.drawable.f_17ku); 
		DATA[i++]=   Emojicon.fromNameAndIcon("冷汗", R.drawable.f_18lenghan); 
		DATA[i++]=   Emojicon.fromNameAndIcon("抓狂", R.drawable.f_19zhuakuang); 
		DATA[i++]=   Emojicon.fromNameAndIcon("吐", R.drawable.f_20tu); 
	}
	
	/**
	 * Static initialisers run in textual order, so this array is created only after DATA has been
	 * filled, and DATA1 and DATA2 are still null while the first block runs.
	 */
	public static final Emojicon[] DATA1 = new Emojicon[20];
    static{
    	int i =0;
    	 // Drawable numbering continues from DATA, so index n in DATA1 uses drawable number n +
    	 // 21; index 0 uses f_21.
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("偷笑", R.drawable.f_21touxiao);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("愉快", R.drawable.f_22yukuai);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("白眼", R.drawable.f_23baiyan);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("傲慢", R.drawable.f_24aoman);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("饥饿", R.drawable.f_25jie);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("困", R.drawable.f_26kun);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("惊恐", R.drawable.f_27jingkong);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("流汗", R.drawable.f_28liuhan);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("憨笑", R.drawable.f_29hanxiao);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("悠闲", R.drawable.f_30youxian);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("奋斗", R.drawable.f_31fendou);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("咒骂", R.drawable.f_32zhouma);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("疑问", R.drawable.f_33yiwen);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("嘘", R.drawable.f_34xu);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("晕", R.drawable.f_35yun);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("疯了", R.drawable.f_36fengle);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("衰", R.drawable.f_37shuai);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("骷髅", R.drawable.f_38kulou);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("敲打", R.drawable.f_39qiaoda);  
    	 DATA1[i++]=   Emojicon.fromNameAndIcon("再见", R.drawable.f_40zaijian);  
    }
	 /**
	  * Holds 15 entries, and its drawable numbers run from 41 to 55, which is index plus 41.
	  */
	 public static final Emojicon[] DATA2 = new Emojicon[15];
	 static{
		 int i = 0;
		 DATA2[i++]=   Emojicon.fromNameAndIcon("擦汗", R.drawable.f_41cahan);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("抠鼻", R.drawable.f_42koubi);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("鼓掌", R.drawable.f_43guzhang);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("糗大了", R.drawable.f_44qiudale);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("坏笑", R.drawable.f_45huaixiao);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("左哼哼", R.drawable.f_46zuohengheng);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("右哼哼", R.drawable.f_47youhengheng);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("哈欠", R.drawable.f_48haqian);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("鄙视", R.drawable.f_49bishi);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("委屈", R.drawable.f_50weiqu);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("快哭了", R.drawable.f_51kuaikule);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("阴险", R.drawable.f_52yinxian);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("亲亲", R.drawable.f_53qinqin);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("吓", R.drawable.f_54xia);  
		 DATA2[i++]=   Emojicon.fromNameAndIcon("可怜", R.drawable.f_55kelian);  
	 }
}
