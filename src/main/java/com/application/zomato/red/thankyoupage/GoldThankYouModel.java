package com.application.zomato.red.thankyoupage;

import java.io.Serializable;

/**
 * The thank-you page that a gold PurchaseOrder returns ("thank_you_page"); no caller reads its fields yet.
 */
public class GoldThankYouModel implements Serializable {
}
