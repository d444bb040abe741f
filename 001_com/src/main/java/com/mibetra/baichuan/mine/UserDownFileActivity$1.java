package com.mibetra.baichuan.mine;

class UserDownFileActivity$1 implements Runnable{
	final UserDownFileActivity activity;
	UserDownFileActivity$1( UserDownFileActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void run() {
		// Delayed from onCreate; hides the soft keyboard.
		activity.hideInput();
	}
}
