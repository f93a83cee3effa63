/*
 * Declares an empty package-private class with no fields or methods.
 */
package ru.bs.bsgo.settings.model.service;

class ServiceHolder {}
