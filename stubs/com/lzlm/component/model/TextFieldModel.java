// Stand-in for the game's UI library: what a view supplies to a component.
package com.lzlm.component.model;

import com.lzlm.component.TextFieldComponent;

public interface TextFieldModel {
	String getContent(TextFieldComponent com);
}
