/*
 * Stateless click listener shared through INSTANCE. Each tap posts a LoginEvent with code 3 to
 * greenrobot's default EventBus. OneKeyLoginPresenter attaches it to the auth page's second action
 * icon.
 */
package app.login;

import android.view.View;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public final class ActionTwoClickListener implements View.OnClickListener {
    public static final ActionTwoClickListener INSTANCE = new ActionTwoClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new LoginEvent(3));
    }
}
