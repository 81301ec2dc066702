/*
 * A serializable type that declares no fields or methods.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class MarketTypeEntity implements Serializable {
}
