/*
 * Decision is an Execution subtype that adds no fields or methods.
 */
package org.kie.kogito.trusty.storage.api.model;

public class Decision extends Execution {}
