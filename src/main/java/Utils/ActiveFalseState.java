package Utils;

public enum ActiveFalseState
{
	TRUE,
	FALSE
}
