package com.dorvedor.drive.model;

/**
 * The type Snore snippet.
 *
 */
public class SnoreSnippet extends AudioSnippet{

}
