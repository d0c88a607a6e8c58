package m4;

public class b_2 {
}
