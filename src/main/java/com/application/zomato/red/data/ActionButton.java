package com.application.zomato.red.data;

import java.io.Serializable;

/**
 * The button of a plan page section ("action_button" of InfoActionSection and SuspendedPlanSection); no caller reads its fields yet.
 */
public class ActionButton implements Serializable {
}
