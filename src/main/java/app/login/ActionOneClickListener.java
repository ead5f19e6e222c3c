/*
 * Stateless click listener shared through INSTANCE. Each tap posts a LoginEvent with code 2 to
 * greenrobot's default EventBus. OneKeyLoginPresenter attaches it to the auth page's first action
 * icon.
 */
package app.login;

import android.view.View;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public final class ActionOneClickListener implements View.OnClickListener {
    public static final ActionOneClickListener INSTANCE = new ActionOneClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new LoginEvent(2));
    }
}
