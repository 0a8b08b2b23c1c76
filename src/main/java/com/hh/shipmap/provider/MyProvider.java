/*
 * A FileProvider subclass with no behaviour of its own.
 */
package com.hh.shipmap.provider;

import androidx.core.content.FileProvider;

public
class MyProvider extends FileProvider {
}
