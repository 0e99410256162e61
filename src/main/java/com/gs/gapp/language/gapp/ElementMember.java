package com.gs.gapp.language.gapp;

/**
 * A member of an element, such as an in, out, exception or field member.
 */
public class ElementMember extends ModelElement {

	private final String type;
	private final Element memberType;

	public ElementMember(Element element, String type, String name, Element memberType) {
		super(name);
		this.type = type;
		this.memberType = memberType;
		// The container is the element's body, so eContainer().eContainer() reaches the element.
		this.container = element.body;
		element.body.elementMembers.add(this);
	}

	public boolean isTypeof(String type) {
		return this.type.equals(type);
	}

	/**
	 * @return the modeled type, or null
	 */
	public Element getMemberType() {
		return memberType;
	}
}
