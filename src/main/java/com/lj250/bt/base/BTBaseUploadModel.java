/*
 * Empty Serializable base type with no fields.
 */
package com.lj250.bt.base;

import java.io.Serializable;

public class BTBaseUploadModel implements Serializable {

}
