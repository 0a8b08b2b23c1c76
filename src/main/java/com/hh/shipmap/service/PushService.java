/*
 * Declares an empty class with no members or behaviour.
 */
package com.hh.shipmap.service;

public class PushService {
}
