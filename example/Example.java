/*
 * Reads the arguments in groups of three (address, local address, name), prints each user built
 * from them, and compares each later user with the first.
 */
import User.User_2;

public class Example {
    public static void main(String[] args) {
        User_2 first = null;
        // Leftover arguments that don't fill a group of three are ignored.
        for (int i = 0; i + 2 < args.length; i += 3) {
            User_2 u = new User_2(args[i], args[i + 1], args[i + 2]);
            System.out.println(u + " ip=" + u.getIp() + " local=" + u.getLocalIp()
                    + " port=" + u.getPort() + " mac=" + u.getMacaddress());
            if (first == null) first = u;
            else System.out.println("  equalsUserName(first)=" + u.equalsUserName(first)
                    + " equals(first)=" + u.equals(first));
        }
    }
}
