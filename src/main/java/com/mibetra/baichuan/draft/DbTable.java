package com.mibetra.baichuan.draft;

/**
 * Has no fields or methods beyond a public no-argument constructor; its nested classes are empty.
 */
public class DbTable {
	public DbTable() {
	}

	/**
	 * Empty final class with no fields or methods.
	 */
	public static final class AEmpSimpleEntityDb {}

	/**
	 * Final class declaring nothing; it has no fields or methods.
	 */
	public static final class CircleEntityDb {}

	/**
	 * Declares no fields, constructors or methods of its own.
	 */
	public static final class CircleMemberEntityDb {}

	/**
	 * Empty final class; nothing is declared in its body.
	 */
	public static final class ClientInfoEXDb {}

	/**
	 * Final class with an empty body and no members.
	 */
	public static final class RealCircleMemberEntityDb {}
}
