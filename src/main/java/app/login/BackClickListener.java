/*
 * Stateless click listener shared through INSTANCE. Each tap posts a LoginEvent with code 1 to
 * greenrobot's default EventBus. OneKeyLoginPresenter attaches it to the auth page's back icon.
 */
package app.login;

import android.view.View;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public final class BackClickListener implements View.OnClickListener {
    public static final BackClickListener INSTANCE = new BackClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new LoginEvent(1));
    }
}
