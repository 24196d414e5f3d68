/*
 * An empty final class that holds no constants or methods.
 */
package com.dalrolin.pic.editor;

public final class ResourceStub {
}
